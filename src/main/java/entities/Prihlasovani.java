/*
 * Maps one row of PRIHLASOVANI: a login name and password linked to a Lide record, plus a PRISTUP
 * short that is exposed both raw and as a boolean. Named queries find rows by id, login, password,
 * linked Lide, access value, or login and password together. Identity for equals and hashCode
 * rests only on idlogin. The persistence provider fills idlogin from the prihlasovaniSeq sequence
 * when the row is persisted.
 */
package entities;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "PRIHLASOVANI")
@XmlRootElement
@NamedQueries({
    // findByLoginAndPassword compares the stored PASSWORD column directly with the parameter, so
    // the caller must pass the value in the same form in which it was stored.
    @NamedQuery(name = "Prihlasovani.findAll", query = "SELECT p FROM Prihlasovani p")
    , @NamedQuery(name = "Prihlasovani.findByIdlogin", query = "SELECT p FROM Prihlasovani p WHERE p.idlogin = :idlogin")
    , @NamedQuery(name = "Prihlasovani.findByLogin", query = "SELECT p FROM Prihlasovani p WHERE p.login = :login")
    , @NamedQuery(name = "Prihlasovani.findByPassword", query = "SELECT p FROM Prihlasovani p WHERE p.password = :password")
    ,@NamedQuery(name = "Prihlasovani.findByIdLide", query = "SELECT p FROM Prihlasovani p WHERE p.idlide = :idlide")
    ,@NamedQuery(name = "Prihlasovani.findByLoginAndPassword", query = "SELECT p FROM Prihlasovani p WHERE p.password = :password AND p.login = :login")
    ,@NamedQuery(name = "Prihlasovani.findByPristup", query = "SELECT p FROM Prihlasovani p WHERE p.pristup = :pristup")})
public class Prihlasovani implements Serializable {
    // PRISTUP is nullable. The boolean accessors below read and write this same field, and only
    // the value 1 counts as true.
    @Column(name = "PRISTUP")
    private Short pristup;

    private static final long serialVersionUID = 1L;
    // allocationSize 1 makes each persist draw exactly one value from prihlasovaniSeq instead of
    // reserving a block of ids in memory.
    @SequenceGenerator(name = "prihlasovani", sequenceName = "prihlasovaniSeq", allocationSize = 1)
    @Id
    @GeneratedValue(generator = "prihlasovani")
    @Basic(optional = false)
    @NotNull
    @Column(name = "IDLOGIN")
    private Integer idlogin;
    @Size(max = 30)
    @Column(name = "LOGIN")
    private String login;
    @Size(max = 150)
    @Column(name = "PASSWORD")
    private String password;
    // Owning side of the link to Lide, so the IDLIDE foreign key is written from this field.
    @JoinColumn(name = "IDLIDE", referencedColumnName = "IDLIDE")
    @ManyToOne
    private Lide idlide;

    
    public Prihlasovani() {
    }

    public Prihlasovani(Integer idlogin) {
        this.idlogin = idlogin;
    }

    // Returns true only when pristup is exactly 1. Null, 0 or any other value such as 2 gives
    // false.
    public Boolean getPristupBoolean() {
        if (pristup != null && pristup.shortValue() == 1) {
            return true;
        }
        else {
            return false;
        }
    }

    
    // Stores 1 for true and 0 for false. A null argument is unboxed and throws
    // NullPointerException, so callers must always pass a value.
    public void setPristupBoolean(Boolean pristupp) {
        if (pristupp) {
            pristup = new Short("1");
        }
        else {
            pristup = new Short("0");
        }        
    }

    public Integer getIdlogin() {
        return idlogin;
    }

    public void setIdlogin(Integer idlogin) {
        this.idlogin = idlogin;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Lide getIdlide() {
        return idlide;
    }

    public void setIdlide(Lide idlide) {
        this.idlide = idlide;
    }

    // Uses only idlogin so that it agrees with equals. An instance whose id is still null hashes
    // to 0.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idlogin != null ? idlogin.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Prihlasovani)) {
            return false;
        }
        Prihlasovani other = (Prihlasovani) object;
        // Returns false when exactly one id is null or when the ids differ, so two instances that
        // both have null ids count as equal.
        if ((this.idlogin == null && other.idlogin != null) || (this.idlogin != null && !this.idlogin.equals(other.idlogin))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entities.Prihlasovani[ idlogin=" + idlogin + " ]";
    }

    public Short getPristup() {
        return pristup;
    }

    public void setPristup(Short pristup) {
        this.pristup = pristup;
    }
    
}
