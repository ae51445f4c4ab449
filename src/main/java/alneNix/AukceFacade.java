/*
 * Stateless EJB for Aukce entities. Besides the inherited generic operations, it draws fresh
 * auction IDs from a database sequence over its own JDBC connection and looks up the person tied
 * to an auction. It also finds auctions by end date, or by start and end date, parsed from
 * dd.MM.yyyy text.
 */
package alneNix;

import entities.Aukce;
import entities.Lide;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class AukceFacade extends AbstractFacade<Aukce>
{
    
    @PersistenceContext(unitName = "DiplomkaPU")
    private EntityManager em;
    
    @Override
    public EntityManager getEntityManager()
    {
        return em;
    }
    
    public AukceFacade()
    {
        super(Aukce.class);
    }
    // zjistí hodnotu sequnce pro tvoreni nove aukce
    
    public Integer najdiPosledniHodnotuIDAukce()
    {
        Integer res = -1;
        try
        {
            Class.forName("org.mariadb.jdbc.Driver");
            Connection conn = DriverManager.getConnection("jdbc:mariadb://localhost:3306/diplomka?sessionVariables=sql_mode=ORACLE", "diplomka", "DB_PASSWORD");
            Statement st = conn.createStatement();
            // The sessionVariables setting puts this session into MariaDB's Oracle mode, which
            // accepts the seq.nextval syntax. Each call advances aukceSeq, so every call yields a
            // new value; -1 comes back only if the driver or connection fails or no row is
            // returned.
            ResultSet rs = st.executeQuery("SELECT aukceSeq.nextval FROM dual");
            if (rs.next())
            {
                res = rs.getInt(1);
            }
            if (st != null)
            {
                st.close();
            }
            if (conn != null)
            {
                conn.close();
            }
            if (rs != null)
            {
                rs.close();
            }
        }
        catch (ClassNotFoundException e)
        {
            System.err.println("Nepodařilo se nahrát mariadb driver. " + e.getLocalizedMessage());
        }
        catch (SQLException e)
        {
            System.err.println("Nepodařilo se připojit do databáze. " + e.getLocalizedMessage());
        }
        
        return res;
    }
    
    public Lide naposledyPrihodilNaAukci(Aukce aukce)
    {
        // Re-reads the auction by its ID through the named query, so the result reflects the
        // stored row rather than the passed object; getSingleResult throws if no row matches.
        Aukce a = (Aukce) em.createNamedQuery("Aukce.findByIdaukce").setParameter("idaukce", aukce.getIdaukce()).getSingleResult();
        return a.getIdlide();
        
    }
    
    public List<Aukce> najdiAukce(String konecDo) throws ParseException
    {
        // A new formatter per call keeps the non-thread-safe SimpleDateFormat out of shared use.
        // Text that does not start with a dd.MM.yyyy date makes parse throw ParseException to the
        // caller.
        SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("dd.MM.yyyy");
        Date datumDo = dateformatDDMMYYYY.parse(konecDo);
        
        List<Aukce> res = em.createNamedQuery("Aukce.findByKonecaukce").setParameter("konecaukce", datumDo).getResultList();
        return res;
    }
    
    public List<Aukce> najdiAukce(String startOd, String konecDo) throws ParseException
    {
        
        SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("dd.MM.yyyy");
        Date datumOd = dateformatDDMMYYYY.parse(startOd);
        Date datumDo = dateformatDDMMYYYY.parse(konecDo);
        
        List<Aukce> res = em.createNamedQuery("Aukce.findByStartAKonecaukce").setParameter("startaukce", datumOd).setParameter("konecaukce", datumDo).getResultList();
        return res;
    }
}
